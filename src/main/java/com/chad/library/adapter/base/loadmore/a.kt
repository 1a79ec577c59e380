package com.chad.library.adapter.base.loadmore

/** The load-more view that q.b hands out. */
abstract class a

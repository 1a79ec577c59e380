package com.chad.library.adapter.base.o.c

/** Base of the module pieces that [a] extends. */
abstract class b

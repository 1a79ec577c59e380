// Stands in for the adapter library's data-binding mapper (com.chad.library.DataBinderMapperImpl); it knows no layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

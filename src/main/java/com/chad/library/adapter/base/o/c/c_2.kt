/*
 * Implementers supply a b instance through their single method a().
 */
package com.chad.library.adapter.base.o.c

interface c_2 {
    fun a(): b
}

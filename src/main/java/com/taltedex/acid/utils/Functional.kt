/*
 * Lets Java call the list mapper as FunctionalKt.map.
 */
@file:JvmName("FunctionalKt")

package com.taltedex.acid.utils

fun <T, R> map(items: List<T>, transform: (T) -> R): List<R> = items.map(transform)

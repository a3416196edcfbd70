package com.base

/**
 * A tap on one row of a list: the row's item and its adapter position.
 */
interface OnItemClickListener<T> {
    fun onItemClickListener(item: T, position: Int)
}

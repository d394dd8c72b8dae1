/*
 * Immutable pair of an integer image resource id and a link string, compared by value.
 */
package com.example.ritecsmobile.ui.theme.screens.home

data class PromoBannerDrawable(
    val imageResId: Int,
    val linkUrl: String
)

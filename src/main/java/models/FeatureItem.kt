/*
 * Holds one feature row's icon resource id and title; as a data class, two items with the same
 * pair are equal.
 */
package models

data class FeatureItem(val iconRes: Int, val title: String)

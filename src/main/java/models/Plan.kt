/*
 * Models one purchase plan row and derives what the row shows from its constructor values. price
 * switches to oldPrice only when saleOff is true, while salePrice always returns currentPrice.
 * discountPercent passes saleYear through unchanged, and the defaults describe a row with no sale.
 */
package models

/**
 * A purchase plan row. During a sale the row shows the current price as the sale price and
 * strikes through the old one; otherwise price is the current price.
 */
data class Plan(
    val type: PlanType,
    private val currentPrice: String,
    val saleYear: Int = 0,
    val saleOff: Boolean = false,
    val oldPrice: String = ""
) {
    val hasSale: Boolean get() = saleOff
    val salePrice: String get() = currentPrice
    val price: String get() = if (saleOff) oldPrice else currentPrice
    val discountPercent: Int get() = saleYear

    /**
     * displayName is the fixed English label of each plan kind.
     */
    enum class PlanType(val displayName: String) {
        MONTHLY("Monthly"),
        YEARLY("Yearly"),
        LIFETIME("Lifetime")
    }
}

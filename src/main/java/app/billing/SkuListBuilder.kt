/*
 * Collects SKU lists by product id with chainable puts; a repeated id replaces its earlier list.
 */
package app.billing

class SkuListBuilder {

    val skusByProductId: MutableMap<String?, List<String>> = mutableMapOf()

    fun putSkus(productId: String?, skus: List<String>): SkuListBuilder {
        this.skusByProductId[productId] = skus
        return this
    }
}

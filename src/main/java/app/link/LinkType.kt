/*
 * Describes a link as Applink or Unclassified, with an optional label shown in parentheses.
 */
package app.link

class LinkType(val label: String?, val applink: Boolean) {
    override fun toString(): String {
        val type = if (applink) "Applink" else "Unclassified"
        return if (label != null) "$type($label)" else type
    }
}

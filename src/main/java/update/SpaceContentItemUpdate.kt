package update

/** The fields to write to one space content document, keyed by the document id. */
data class SpaceContentItemUpdate(
    val id: String,
    val fields: Map<String, Any?>
)

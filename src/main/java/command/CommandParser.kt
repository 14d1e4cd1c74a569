/*
 * Reads one office command from its JSON object, the form DriverCommand.toPayload writes and the
 * backend sends: "id" (int), "kind", "sound", "text", "sentAt", "expiresAt", "sentBy". JSON null
 * reads as Java null. A missing or non-numeric id or a missing kind gives null; a missing sound
 * reads as "start", the key every unknown sound falls back to.
 */
package command

import app.driver.DriverCommand
import app.json.JsonEnvelope

object CommandParser {
    @JvmStatic
    fun parse(json: JsonEnvelope?): DriverCommand? {
        if (json == null) return null
        val id = when (val raw = json.map["id"]) {
            is Number -> raw.toInt()
            is String -> raw.trim().toIntOrNull()
            else -> null
        } ?: return null
        val kind = text(json, "kind") ?: return null
        return DriverCommand(
            id, kind, text(json, "sound") ?: "start", text(json, "text"),
            text(json, "sentAt"), text(json, "expiresAt"), text(json, "sentBy")
        )
    }

    private fun text(json: JsonEnvelope, key: String): String? {
        val raw = json.map[key]
        return if (raw == null || raw == JsonEnvelope.NULL) null else raw.toString()
    }
}

/*
 * The readable JSON object under its app.util name: the same class as app.json.JsonEnvelope.
 */
package app.util

typealias JsonEnvelope = app.json.JsonEnvelope

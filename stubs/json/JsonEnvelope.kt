/*
 * The readable JSON object under its json name: the same class as app.json.JsonEnvelope.
 */
package json

typealias JsonEnvelope = app.json.JsonEnvelope

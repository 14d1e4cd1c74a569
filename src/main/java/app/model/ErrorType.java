/*
 * Four error categories: network, server, not linked and session.
 */
package app.model;

/**
 * Error types.
 */
public enum ErrorType {
    NETWORK, SERVER, NOT_LINKED, SESSION;

    ErrorType() {
    }
}

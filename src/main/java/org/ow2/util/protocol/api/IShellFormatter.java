package org.ow2.util.protocol.api;

/**
 * A shell formatter that the bundle publishes as a service.
 */
public interface IShellFormatter {
}

package org.ow2.util.protocol.api;

/**
 * A protocol that the bundle publishes as a service.
 */
public interface IProtocol {
}

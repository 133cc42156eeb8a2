package org.ow2.util.protocol.api;

/**
 * The registry of protocol configurations.
 */
public interface IProtocolConfigRegistry {
}

package org.ow2.util.protocol.impl;

import org.ow2.util.protocol.api.IProtocolConfigRegistry;

/**
 * The bundle's {@link IProtocolConfigRegistry}.
 */
public class ProtocolConfigRegistryImpl implements IProtocolConfigRegistry {
}

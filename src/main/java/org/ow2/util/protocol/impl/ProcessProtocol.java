package org.ow2.util.protocol.impl;

import org.ow2.util.protocol.api.IProtocol;

/**
 * The process {@link IProtocol}.
 */
public class ProcessProtocol implements IProtocol {
}

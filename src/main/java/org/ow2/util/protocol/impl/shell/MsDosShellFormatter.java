package org.ow2.util.protocol.impl.shell;

import org.ow2.util.protocol.api.IShellFormatter;

/**
 * The {@link IShellFormatter} of the MS-DOS shell.
 */
public class MsDosShellFormatter implements IShellFormatter {
}

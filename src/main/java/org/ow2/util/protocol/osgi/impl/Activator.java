/*
 * Registers a process protocol, an sh and an MS-DOS shell formatter, and a protocol config
 * registry as OSGi services when the bundle starts, and unregisters them when it stops. Each
 * registration handle is kept in a field so that stop can undo exactly what start managed to
 * register.
 */
package org.ow2.util.protocol.osgi.impl;

import java.util.Properties;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.ow2.util.protocol.api.IProtocol;
import org.ow2.util.protocol.api.IProtocolConfigRegistry;
import org.ow2.util.protocol.api.IShellFormatter;
import org.ow2.util.protocol.impl.ProcessProtocol;
import org.ow2.util.protocol.impl.ProtocolConfigRegistryImpl;
import org.ow2.util.protocol.impl.shell.MsDosShellFormatter;
import org.ow2.util.protocol.impl.shell.ShShellFormatter;

/**
 * OSGi {@link BundleActivator} of the protocol bundle. This is in charge of registering our
 * {@link ProcessProtocol}, the shell formatters and the {@link IProtocolConfigRegistry} as services.
 *
 */
public class Activator implements BundleActivator {

    /**
     * Set by start and read by stop; a handle stays null if start threw before reaching its
     * registration.
     */
    private ServiceRegistration processReg;
    private ServiceRegistration shReg;
    private ServiceRegistration msDosReg;

    private ServiceRegistration registryReg;

    public void start(final BundleContext context) throws Exception {

        ProcessProtocol processProtocol = new ProcessProtocol();
        Properties processProps = new Properties();
        // Service property that lets consumers pick this protocol by name with a filter such as
        // (protocol.name=process).
        processProps.put("protocol.name", "process");
        this.processReg = context.registerService(IProtocol.class.getName(), processProtocol, processProps);

        ShShellFormatter shFormatter = new ShShellFormatter();
        Properties shProps = new Properties();
        shProps.put("shell.type", "sh");
        // Both formatters share the IShellFormatter interface, so only the shell.type property
        // distinguishes them when a consumer looks one up.
        this.shReg = context.registerService(IShellFormatter.class.getName(), shFormatter, shProps);

        MsDosShellFormatter msDosFormatter = new MsDosShellFormatter();
        Properties msDosProps = new Properties();
        msDosProps.put("shell.type", "msdos");
        this.msDosReg = context.registerService(IShellFormatter.class.getName(), msDosFormatter, msDosProps);

        ProtocolConfigRegistryImpl configRegistry = new ProtocolConfigRegistryImpl();
        // Registered with no properties, so consumers find it by interface name alone.
        this.registryReg = context.registerService(IProtocolConfigRegistry.class.getName(), configRegistry, null);
    }

    public void stop(final BundleContext context) throws Exception {
        // The null checks let stop run even when start failed partway through and left later
        // handles unset.
        if (this.processReg != null) {
            this.processReg.unregister();
        }
        if (this.shReg != null) {
            this.shReg.unregister();
        }
        if (this.msDosReg != null) {
            this.msDosReg.unregister();
        }
        if (this.registryReg != null) {
            this.registryReg.unregister();
        }
    }
}

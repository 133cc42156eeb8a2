/*
 * Runs the Activator against the context of an embedded Felix framework. It checks that start
 * publishes the process protocol, both shell formatters and the config registry, each found by a
 * property filter, and that stop leaves nothing registered under the three interfaces.
 */
package org.ow2.util.protocol.osgi.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.ow2.util.protocol.api.IProtocol;
import org.ow2.util.protocol.api.IProtocolConfigRegistry;
import org.ow2.util.protocol.api.IShellFormatter;
import org.ow2.util.protocol.impl.ProcessProtocol;
import org.ow2.util.protocol.impl.ProtocolConfigRegistryImpl;
import org.ow2.util.protocol.impl.shell.MsDosShellFormatter;
import org.ow2.util.protocol.impl.shell.ShShellFormatter;

/**
 * Starts and stops the {@link Activator} in an embedded Felix framework.
 */
public class ActivatorTest {

    @Test
    public void startPublishesAndStopWithdrawsTheServices() throws Exception {
        Properties config = new Properties();
        config.put("org.osgi.framework.storage", "target/felix-cache");
        // The storage directory is wiped when the framework first initializes, so state cached by
        // earlier runs is not reused.
        config.put("org.osgi.framework.storage.clean", "onFirstInit");
        Felix felix = new Felix(config);
        felix.start();
        BundleContext context = felix.getBundleContext();
        Activator activator = new Activator();
        activator.start(context);
        assertTrue(service(context, IProtocol.class, "(protocol.name=process)") instanceof ProcessProtocol);
        assertTrue(service(context, IShellFormatter.class, "(shell.type=sh)") instanceof ShShellFormatter);
        assertTrue(service(context, IShellFormatter.class, "(shell.type=msdos)") instanceof MsDosShellFormatter);
        assertTrue(service(context, IProtocolConfigRegistry.class, null) instanceof ProtocolConfigRegistryImpl);
        activator.stop(context);
        for (Class<?> type : new Class<?>[] {IProtocol.class, IShellFormatter.class, IProtocolConfigRegistry.class}) {
            // In OSGi, getServiceReferences returns null rather than an empty array when nothing
            // matches.
            assertNull(context.getServiceReferences(type.getName(), null));
        }
        // Stopping an Activator that was never started must not throw, or the test fails.
        new Activator().stop(context);
        felix.stop();
    }

    private static Object service(final BundleContext context, final Class<?> type, final String filter)
            throws Exception {
        // If no service matches, the returned null makes this indexing throw and fail the test.
        return context.getService(context.getServiceReferences(type.getName(), filter)[0]);
    }
}

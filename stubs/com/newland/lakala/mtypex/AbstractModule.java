// Stand-in for the card-reader vendor's SDK class (not published): a standard module of a device.
package com.newland.lakala.mtypex;

import com.newland.lakala.mtype.Device;
import com.newland.lakala.mtype.Module;

public abstract class AbstractModule extends AbstractCommandInvoker implements Module {
    private final AbstractDevice owner;

    protected AbstractModule(AbstractDevice owner) {
        this.owner = owner;
    }

    @Override
    protected AbstractDevice getInvokeDevice() {
        return owner;
    }

    @Override
    public Device getOwner() {
        return owner;
    }

    @Override
    public boolean isStandardModule() {
        return getStandardModuleType() != null;
    }

    @Override
    public String getExModuleType() {
        return null;
    }

    @Override
    public String getDescription() {
        return getClass().getSimpleName();
    }
}

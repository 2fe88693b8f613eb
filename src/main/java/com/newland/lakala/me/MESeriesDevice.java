/*
 * Acts as the device object for one connected terminal: it keeps the executor passed in by the
 * driver and builds one module object per standard feature, each built with a reference back to
 * this device. Callers look modules up by ModuleType or by name, ask which ones exist, and can
 * cancel whatever command the executor is running.
 */
package com.newland.lakala.me;

import com.newland.lakala.me.module.cardreader.MECardReader;
import com.newland.lakala.me.module.emv.MEEmvModule;
import com.newland.lakala.me.module.emv.MEQbocModule;
import com.newland.lakala.me.module.iccard.MEICCard;
import com.newland.lakala.me.module.keyboard.MEKeyBoard;
import com.newland.lakala.me.module.lcd.MELCD;
import com.newland.lakala.me.module.manage.MEDeviceManager;
import com.newland.lakala.me.module.pininput.MEPinInput;
import com.newland.lakala.me.module.printer.MEPrinter;
import com.newland.lakala.me.module.quickpass.MEQPCard;
import com.newland.lakala.me.module.security.MESecurity;
import com.newland.lakala.me.module.storage.MEStorage;
import com.newland.lakala.me.module.swiper.MESwiper;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.log.DeviceLogger;
import com.newland.lakala.mtype.log.DeviceLoggerFactory;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.conn.DeviceExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MESeriesDevice extends AbstractDevice {
    private static DeviceLogger logger = DeviceLoggerFactory.getLogger(MESeriesDevice.class);

    /**
     * One module per ModuleType; a put with a type already present replaces the earlier instance,
     * so the map holds at most one object per type.
     */
    private final Map<ModuleType, com.newland.lakala.mtype.Module> standardModules = new HashMap<ModuleType, com.newland.lakala.mtype.Module>();
    /**
     * Name-keyed modules, read only by getExModule and getSupportExModule.
     */
    private final Map<String, com.newland.lakala.mtype.Module> externalModules = new HashMap<String, com.newland.lakala.mtype.Module>();

    public MESeriesDevice(DeviceExecutor deviceExecutor) {
        super(deviceExecutor);
        // Modules are created inside the constructor, so every getter below sees a filled
        // standardModules map once the device exists.
        initModule();
    }

    /**
     * Each module gets this device while it is still being constructed; both maps are already
     * initialized here because field initializers run before the constructor body.
     */
    private void initModule() {
        standardModules.put(ModuleType.COMMON_LCD, new MELCD(this));
        standardModules.put(ModuleType.COMMON_CARDREADER, new MECardReader(this));
        standardModules.put(ModuleType.COMMON_PININPUT, new MEPinInput(this));
        standardModules.put(ModuleType.COMMON_SWIPER, new MESwiper(this));
        standardModules.put(ModuleType.COMMON_EMV, new MEEmvModule(this));
        standardModules.put(ModuleType.COMMON_QPBOC, new MEQbocModule(this));
        standardModules.put(ModuleType.COMMON_SECURITY, new MESecurity(this));
        standardModules.put(ModuleType.COMMON_DEVICEMANAGER, new MEDeviceManager(this));
        standardModules.put(ModuleType.COMMON_PRINTER, new MEPrinter(this));
        standardModules.put(ModuleType.COMMON_FILEIO, new MEStorage(this));
        standardModules.put(ModuleType.COMMON_ICCARD, new MEICCard(this));
        standardModules.put(ModuleType.COMMON_NCCARD, new MEQPCard(this));
        standardModules.put(ModuleType.COMMON_PRINTER, new MEPrinter(this));
        standardModules.put(ModuleType.COMMON_KEYBOARD, new MEKeyBoard(this));
    }


    @Override
    public void cancelCurrentExecute() {
        // Delegates to the executor, which cancels the command it is currently executing.
        this.deviceExecutor.cancelCurrentExecCmd();
    }

    @Override
    public com.newland.lakala.mtype.Module getExModule(String moduleName) {
        // Returns null for a name that has no entry, as HashMap.get does.
        return externalModules.get(moduleName);
    }

    @Override
    public com.newland.lakala.mtype.Module getStandardModule(ModuleType moduleType) {
        // Null for a type not registered in initModule.
        return standardModules.get(moduleType);
    }

    @Override
    public String[] getSupportExModule() {
        Set<String> keys = externalModules.keySet();
        // Copies the key set into a new array sized to fit; the order follows HashMap iteration,
        // so it is neither sorted nor stable.
        return keys.toArray(new String[keys.size()]);
    }

    @Override
    public ModuleType[] getSupportStandardModule() {
        Set<ModuleType> keys = standardModules.keySet();
        // Same copy as above for module types; callers should not rely on the order of the
        // returned types.
        return keys.toArray(new ModuleType[keys.size()]);
    }
}

package com.fenvetix.appcomponent.qrcodemodule;

import java.io.Serializable;

/**
 * Written for the scanner's missing settings holder. Its callers only hand it on (ScanLauncher.config); no field
 * of it is read anywhere in the tree.
 */
public class ScanConfig implements Serializable {
}

/*
 * Holds the settings of one EMV application (AID) as nullable fields. Each field is tied to an EMV
 * tag through EmvTagDefined, so the tag set can be collected by reflection via getRelativeTags.
 * Byte-array fields hold raw tag values and Integer fields hold small numeric settings; null means
 * the value was not set. The object is filled through its setters and is the parameter type of
 * EmvModule.addAID. Tags without a field can still be carried in the inherited external TLV
 * package.
 */
package com.newland.lakala.mtype.module.common.emv;

public class AIDConfig extends AbstractEmvPackage {

    /**
     * 应用标识，AID
     */
    @EmvTagDefined(tag = 0x9F06)
    public byte[] aid;

    /**
     * 应用选择指示器（ASI）
     */
    @EmvTagDefined(tag = 0xDF01)
    private Integer appSelectIndicator;

    /**
     * 终端应用版本号
     */
    @EmvTagDefined(tag = 0x9F09)
    private byte[] appVersionNumberTerminal;

    /**
     * 缺省动态数据认证数据对象列表（DDOL）
     */
    @EmvTagDefined(tag = 0xDF14)
    private byte[] defaultDDOL;


    /**
     * 电子现金终端交易限额
     */
    @EmvTagDefined(tag = 0x9F7B)
    private byte[] ecTransLimit;

    /**
     * 偏置随机选择的最大目标百分比
     */
    @EmvTagDefined(tag = 0xDF16)
    private Integer maxTargetPercentageForBiasedRandomSelection;

    /**
     * 联机PIN支持能力
     */
    @EmvTagDefined(tag = 0xDF18)
    private Integer onLinePinCapability;

    /**
     * 终端行为代码-缺省
     */
    @EmvTagDefined(tag = 0xDF11)
    private byte[] tacDefault;

    /**
     * 终端行为代码-拒绝
     */
    @EmvTagDefined(tag = 0xDF13)
    private byte[] tacDenial;

    /**
     * 终端行为代码-联机
     */
    @EmvTagDefined(tag = 0xDF12)
    private byte[] tacOnLine;

    /**
     * 随机选择的目标百分比
     */
    @EmvTagDefined(tag = 0xDF17)
    private Integer targetPercentageForRandomSelection;

    /**
     * 终端最低限额
     */
    @EmvTagDefined(tag = 0x9F1B)
    private byte[] terminalFloorLimit;

    /**
     * 偏置随机选择的阈值
     */
    @EmvTagDefined(tag = 0xDF15)
    private byte[] thresholdValueForBiasedRandomSelection;

    /**
     * The aid field is also public, so it can be read or replaced directly without this getter or
     * setAid. Getters return the stored array itself, not a copy, so changes made by the caller
     * show up in this config.
     */
    public byte[] getAid() {
        return aid;
    }

    /**
     * Integer getters return null when the setting was never given, so unboxing the result into an
     * int throws NullPointerException.
     */
    public Integer getAppSelectIndicator() {
        return appSelectIndicator;
    }

    public byte[] getAppVersionNumberTerminal() {
        return appVersionNumberTerminal;
    }

    public byte[] getDefaultDDOL() {
        return defaultDDOL;
    }

    public byte[] getEcTransLimit() {
        return ecTransLimit;
    }

    /**
     * Percentage values are stored as passed; no range such as 0 to 100 is enforced here.
     */
    public Integer getMaxTargetPercentageForBiasedRandomSelection() {
        return maxTargetPercentageForBiasedRandomSelection;
    }

    public Integer getOnLinePinCapability() {
        return onLinePinCapability;
    }

    public byte[] getTacDefault() {
        return tacDefault;
    }

    public byte[] getTacDenial() {
        return tacDenial;
    }

    public byte[] getTacOnLine() {
        return tacOnLine;
    }

    public Integer getTargetPercentageForRandomSelection() {
        return targetPercentageForRandomSelection;
    }

    public byte[] getTerminalFloorLimit() {
        return terminalFloorLimit;
    }

    /**
     * Threshold, floor limit and transaction limit are kept as raw bytes. Any number encoding is
     * left to whoever builds or reads the array.
     */
    public byte[] getThresholdValueForBiasedRandomSelection() {
        return thresholdValueForBiasedRandomSelection;
    }

    /**
     * Setters store the reference as given, with no length or null check. A later change to the
     * caller's array therefore changes this config.
     */
    public void setAid(byte[] aid) {
        this.aid = aid;
    }

    /**
     * Integer setters accept null to clear a setting.
     */
    public void setAppSelectIndicator(Integer appSelectIndicator) {
        this.appSelectIndicator = appSelectIndicator;
    }

    public void setAppVersionNumberTerminal(byte[] appVersionNumberTerminal) {
        this.appVersionNumberTerminal = appVersionNumberTerminal;
    }

    public void setDefaultDDOL(byte[] defaultDDOL) {
        this.defaultDDOL = defaultDDOL;
    }

    public void setEcTransLimit(byte[] ecTransLimit) {
        this.ecTransLimit = ecTransLimit;
    }

    public void setMaxTargetPercentageForBiasedRandomSelection(
            Integer maxTargetPercentageForBiasedRandomSelection) {
        this.maxTargetPercentageForBiasedRandomSelection = maxTargetPercentageForBiasedRandomSelection;
    }

    public void setOnLinePinCapability(Integer onLinePinCapability) {
        this.onLinePinCapability = onLinePinCapability;
    }

    public void setTacDefault(byte[] tacDefault) {
        this.tacDefault = tacDefault;
    }

    public void setTacDenial(byte[] tacDenial) {
        this.tacDenial = tacDenial;
    }

    public void setTacOnLine(byte[] tacOnLine) {
        this.tacOnLine = tacOnLine;
    }

    public void setTargetPercentageForRandomSelection(
            Integer targetPercentageForRandomSelection) {
        this.targetPercentageForRandomSelection = targetPercentageForRandomSelection;
    }

    public void setTerminalFloorLimit(byte[] terminalFloorLimit) {
        this.terminalFloorLimit = terminalFloorLimit;
    }

    public void setThresholdValueForBiasedRandomSelection(
            byte[] thresholdValueForBiasedRandomSelection) {
        this.thresholdValueForBiasedRandomSelection = thresholdValueForBiasedRandomSelection;
    }

}

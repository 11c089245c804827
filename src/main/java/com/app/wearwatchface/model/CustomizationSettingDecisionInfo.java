/*
 * A named on/off setting choice: a name with its boolean status.
 */
package com.app.wearwatchface.model;

public class CustomizationSettingDecisionInfo {

    public String name;
    public boolean status;
}

/*
 * Stand-in for the showcase-view library's enum (smartdevelop.ir.eram.showcaseviewlib, which no
 * registry here serves): where a guide's message box sits; the app's own GuideView reads it.
 */
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    center
}

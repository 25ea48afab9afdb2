/*
 * Stand-in for the showcase-view library's enum (smartdevelop.ir.eram.showcaseviewlib, which no
 * registry here serves): what touch closes a guide; the app's own GuideView reads it.
 */
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside,
    targetView
}

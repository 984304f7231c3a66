/*
 * Declares an abstract package-private SettingsStore subtype with no members.
 */
package com.galvozo.crimea;

abstract class GameSettings extends SettingsStore {}

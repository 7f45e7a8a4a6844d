package com.quarira.transkey;

/**
 * Shows a secure keypad in a popup over the calling screen instead of TransKeyActivity.
 * HLUISecureInput holds a slot for these; nothing builds one yet, so it has no members.
 */
public class TransKeyPopOver {
}

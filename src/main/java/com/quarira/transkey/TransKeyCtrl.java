package com.quarira.transkey;

/**
 * Keeps a secure keypad inside the calling screen instead of TransKeyActivity. HLUISecureInput
 * holds a slot for these; nothing builds one yet, so it has no members.
 */
public class TransKeyCtrl {
}

/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from the calls
 * the app makes. The share and sign-in service itself cannot be had here: nothing is ever shared.
 */
package com.umeng.socialize.shareboard;

/**
 * A platform shown on the share board.
 */
public class SnsPlatform {
}

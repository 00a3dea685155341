/*
 * An empty class with no fields or methods; it holds no data.
 */
package com.bribelor.win.mode.bean;

public class MyLocationInfo {
}

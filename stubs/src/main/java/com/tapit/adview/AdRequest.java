// Stand-in for the TapIt SDK's AdRequest: the wrapper only declares a field of it.
package com.tapit.adview;

public class AdRequest {
}

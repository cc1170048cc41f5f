// Stand-in for the ad service's request, which is not rebuilt here: FirstPage only declares a field of it.
package com.google.ads;

public class AdRequest {
}

// Stand-in for the citypickerview library (com.lljjcoder): picker settings; only the defaults are used.
package com.lljjcoder.citywheel;

public class CityConfig {

    public static class Builder {

        public CityConfig build() {
            return new CityConfig();
        }
    }
}

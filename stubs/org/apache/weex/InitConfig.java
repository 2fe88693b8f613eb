// Stand-in for Apache Weex's org.apache.weex.InitConfig (the Weex engine can't be had): the adapters given at init.
package org.apache.weex;

import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.adapter.URIAdapter;

public class InitConfig {
    private IWXImgLoaderAdapter imgAdapter;
    private URIAdapter uriAdapter;

    public IWXImgLoaderAdapter getImgAdapter() {
        return imgAdapter;
    }

    public URIAdapter getURIAdapter() {
        return uriAdapter;
    }

    public static class Builder {
        private final InitConfig config = new InitConfig();

        public Builder setImgAdapter(IWXImgLoaderAdapter adapter) {
            config.imgAdapter = adapter;
            return this;
        }

        public Builder setURIAdapter(URIAdapter adapter) {
            config.uriAdapter = adapter;
            return this;
        }

        public InitConfig build() {
            return config;
        }
    }
}

/*
 * Placeholder metrics with no fields. toString always reports zero for every CDN, PDN, peer and
 * upload counter, in a fixed multi-line block framed by asterisks.
 */
package com.dorsaren.sdk.webview.model;

public class Metrics {


    @Override
    public final String toString() {
        return new StringBuilder("Metrics:********\n")
                .append("\tCdn average speed = ").append("0.0").append('\n')
                .append("\tCdn download count = ").append("0").append('\n')
                .append("\tCdn total load time = ").append("0.0").append('\n')
                .append("\tPdn average speed = ").append("0.0").append('\n')
                .append("\tPdn download count = ").append("0").append('\n')
                .append("\tPdn total byte length = ").append("0.0").append('\n')
                .append("\tPdn total load time = ").append("0.0").append('\n')
                .append("\tPeer count = ").append("0").append('\n')
                .append("\tUpload count = ").append("0").append('\n')
                .append("********").toString();
    }
}

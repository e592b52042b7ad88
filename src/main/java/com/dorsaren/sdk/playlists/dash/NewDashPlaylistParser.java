/*
 * Parses an MPEG-DASH MPD into segment specifications and a rewritten copy of the document.
 * parseMpd walks MPD, then Period, then AdaptationSet, then Representation. At each level it
 * resolves BaseURL chains and picks up SegmentTemplate, SegmentBase or SegmentList, and lower
 * levels inherit the nearest earlier spec. While reading, every absolute BaseURL, initialization,
 * media and SegmentURL value is rewritten in the DOM to the LocalOrigin scheme and authority. The
 * methods return the original strings, so specifications keep upstream addresses while the
 * serialized document points players at the local origin.
 */
package com.dorsaren.sdk.playlists.dash;

import android.net.Uri;
import android.util.Log;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.dash.specs.SegmentBaseSpec;
import com.dorsaren.sdk.playlists.dash.specs.SegmentListSpec;
import com.dorsaren.sdk.playlists.dash.specs.SegmentSpecification;
import com.dorsaren.sdk.playlists.dash.specs.SegmentTemplate;
import com.dorsaren.sdk.playlists.dash.specs.SegmentTemplateSpec;
import com.dorsaren.sdk.playlists.exceptions.ParserException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.PatternSyntaxException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class NewDashPlaylistParser {
    /**
     * Supplies the scheme and authority written into rewritten absolute URLs.
     */
    public final LocalOrigin origin;

    public NewDashPlaylistParser(LocalOrigin origin) {
        this.origin = origin;
    }

    /**
     * Returns the element's bandwidth attribute as a long, or -1 when it is missing. An
     * unparseable value such as 1.5e6 is logged and also yields -1.
     */
    public static long getBandwidth(Node node) {
        Node n = node.getAttributes().getNamedItem("bandwidth");

        if (n != null) {
            try {
                return Long.parseLong(n.getTextContent());
            } catch (NumberFormatException e) {
                Log.e("NewDashPlaylistParser","Can`t parse bandwidth on node " + node);
            }
        }

        return -1;
    }

    /**
     * Compares the upper-cased text with the names VIDEO, AUDIO and CAPTION, so video, Video and
     * VIDEO all map to VIDEO. Anything else, such as text or application, gives UNKNOWN, and OTHER
     * is never returned. A null argument throws.
     */
    public static SegmentType parseSegmentType(String mime) {
        mime = mime.toUpperCase();
        SegmentType type = SegmentType.VIDEO;
        if (mime.equals(type.name())) return type;

        type = SegmentType.AUDIO;
        if (mime.equals(type.name().toUpperCase())) return type;

        type = SegmentType.CAPTION;
        if (mime.equals(type.name().toUpperCase())) return type;

        return SegmentType.UNKNOWN;
    }

    /**
     * Matches the height attribute as an exact string. For example, 720 gives Q720P, while 2160,
     * 720.0 or a missing or empty height gives Quality.Unknown.
     */
    public static Quality getQuality(Node adaptationSet) {
        Node e = adaptationSet.getAttributes().getNamedItem("height");
        if (e == null) {
            return Quality.Unknown;
        }

        String height = e.getTextContent();

        if (height == null || height.isEmpty()) {
            return Quality.Unknown;
        }

        switch (height) {
            case "144": return Quality.Q144P;
            case "240": return Quality.Q240P;
            case "360": return Quality.Q360P;
            case "480": return Quality.Q480P;
            case "720": return Quality.Q720P;
            case "1080": return Quality.Q1080P;
            default: return Quality.Unknown;
        }
    }

    /**
     * Prefers mimeType: its part before the first slash is classified, so audio/mp4 gives AUDIO.
     * contentType is consulted only when mimeType is absent, even if the mimeType is unrecognised.
     * A mimeType of just a slash splits into an empty array, and the caught
     * IndexOutOfBoundsException leaves UNKNOWN.
     */
    public static SegmentType getSegmentType(Node adaptationSetNode) {
        SegmentType segmentType = SegmentType.UNKNOWN;
        NamedNodeMap attributes = adaptationSetNode.getAttributes();
        Node mimeTypeNode = attributes.getNamedItem("mimeType");
        Node contentTypeNode = attributes.getNamedItem("contentType");
        if (mimeTypeNode != null) {
            try {
                String mime = mimeTypeNode.getTextContent().split("/")[0];
                segmentType = parseSegmentType(mime);
            } catch (IndexOutOfBoundsException | PatternSyntaxException ignored) {}
        } else if (contentTypeNode != null) {
            String content = contentTypeNode.getTextContent();

            if (content != null && !content.isEmpty()) {
                segmentType = parseSegmentType(content);
            }
        }

        return segmentType;
    }

    /**
     * The default DocumentBuilderFactory is not namespace-aware, so getTagName returns the
     * qualified name. A prefixed root such as dash:MPD is therefore rejected. The parse is not
     * protected against an empty or malformed stream; any parser exception propagates to the
     * caller.
     */
    public final DashPlaylist parseMpd(InputStream input, Uri uri) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance()
                .newDocumentBuilder()
                .parse(input);

        Element root = doc.getDocumentElement();
        if (root != null && root.getTagName().equals("MPD")) {
            ArrayList<SegmentSpecification> specs = new ArrayList<>();

            // Only direct children of the root are examined, by exact node name. Text and comment
            // nodes simply match nothing.
            NodeList periodsNodes = root.getChildNodes();

            // The manifest's own URI is the starting base. Root-level BaseURL elements update it
            // in document order, so a BaseURL placed after a Period does not affect that Period.
            String baseUrl = uri.toString();

            for (int i = 0; i < periodsNodes.getLength(); i = i + 1) {
                Node node = periodsNodes.item(i);
                String nodeName = node.getNodeName();
                
                if (nodeName.equals("BaseURL")) {
                    baseUrl = resolveBaseUrl(baseUrl, node);
                } else if (nodeName.equals("Period")) {
                    ArrayList<SegmentSpecification> periodSpecs = new ArrayList<>();

                    NodeList periodNodeList = node.getChildNodes();

                    // Quality and type read from the Period element are used only for specs
                    // declared directly inside the Period.
                    Quality q = getQuality(node);
                    SegmentType t = getSegmentType(node);

                    // Set when the Period has its own SegmentTemplate, SegmentBase or SegmentList.
                    // Because it is copied when each AdaptationSet is reached, only AdaptationSets
                    // that come after it in document order inherit it.
                    SegmentSpecification currentSpec = null;

                    // Per-Period copy, so a Period-level BaseURL never leaks into the next Period.
                    String currentBaseUrl = baseUrl;

                    // extend base url in period
                    for (int j = 0; j < periodNodeList.getLength(); j = j + 1) {
                        Node periodChild = periodNodeList.item(j);
                        String nodeName2 = periodChild.getNodeName();

                        switch (nodeName2) {
                            case "AdaptationSet":
                                ArrayList<SegmentSpecification> adaptationSetSpecs = new ArrayList<>();
                                NodeList adaptationSetChildNodes = periodChild.getChildNodes();

                                SegmentType adaptationSetType = getSegmentType(periodChild);
                                Quality adaptationSetQuality = getQuality(periodChild);

                                // Per-AdaptationSet base. BaseURL children resolve against it, and
                                // Representations start from whatever value it holds when they are
                                // reached.
                                String currentAdaptationSettUrl = currentBaseUrl;

                                // the adaptation set inherits the period-level spec
                                SegmentSpecification currentAdaptationSetSpec = currentSpec;

                                for (int k = 0; k < adaptationSetChildNodes.getLength(); k = k + 1) {
                                    Node adaptationSetChild = adaptationSetChildNodes.item(k);
                                    String adaptationChildName = adaptationSetChild.getNodeName();

                                    switch (adaptationChildName) {
                                        case "BaseURL":
                                            currentAdaptationSettUrl = resolveBaseUrl(currentAdaptationSettUrl, adaptationSetChild);
                                            break;
                                        case "SegmentTemplate":
                                            // Bandwidth and id come from the AdaptationSet
                                            // element, not from the template node. A missing id
                                            // becomes an empty string.
                                            long br = getBandwidth(periodChild);
                                            Node segmentTemplateId = periodChild.getAttributes().getNamedItem("id");
                                            String id = segmentTemplateId != null ? segmentTemplateId.getTextContent() : "";
                                            currentAdaptationSetSpec = createTemplateSpec(adaptationSetChild, currentAdaptationSettUrl, adaptationSetType, adaptationSetQuality, br, id);
                                            break;
                                        case "SegmentBase":
                                            // A SegmentBase spec is built only from the current
                                            // URL, quality and type. The element's own attributes
                                            // are not read.
                                            currentAdaptationSetSpec = new SegmentBaseSpec(currentAdaptationSettUrl, adaptationSetQuality, adaptationSetType);
                                            break;
                                        case "SegmentList":
                                            currentAdaptationSetSpec = createListSpec(adaptationSetChild, currentAdaptationSettUrl, adaptationSetType, adaptationSetQuality);
                                            break;
                                        case "Representation":
                                            // Each Representation builds its own spec from its
                                            // children, using its own height for quality but the
                                            // AdaptationSet's type.
                                            NodeList representationChilds = adaptationSetChild.getChildNodes();
                                            Quality representationQuality = getQuality(adaptationSetChild);
                                            SegmentSpecification currentRepresentationSpec = null;
                                            String currentRepresentationUrl = currentAdaptationSettUrl;

                                            Node representationIdNode = adaptationSetChild.getAttributes().getNamedItem("id");

                                            String representationId = representationIdNode != null ? representationIdNode.getTextContent() : "";

                                            for (int l = 0; l < representationChilds.getLength(); l = l + 1) {
                                                Node representationChild = representationChilds.item(l);
                                                String representationName = representationChild.getNodeName();

                                                switch (representationName) {
                                                    case "BaseURL":
                                                        currentRepresentationUrl = resolveBaseUrl(currentRepresentationUrl, representationChild);
                                                        break;
                                                    case "SegmentBase":
                                                        currentRepresentationSpec = new SegmentBaseSpec(currentRepresentationUrl, representationQuality, adaptationSetType);
                                                        break;
                                                    case "SegmentTemplate":
                                                        // Here bandwidth and id come from the
                                                        // Representation. Its template is prepared at once,
                                                        // unlike an AdaptationSet-level template, which is
                                                        // prepared only in the per-Representation copy
                                                        // below.
                                                        long bandwidth = getBandwidth(adaptationSetChild);
                                                        currentRepresentationSpec = createTemplateSpec(representationChild, currentRepresentationUrl, adaptationSetType, representationQuality, bandwidth, representationId);
                                                        ((SegmentTemplateSpec)currentRepresentationSpec).prepareTemplates();
                                                        break;
                                                    case "SegmentList":
                                                        currentRepresentationSpec = createListSpec(representationChild, currentRepresentationUrl, adaptationSetType, representationQuality);
                                                        break;
                                                }

                                                // The first spec element found ends the scan. A
                                                // BaseURL before it is applied, but one after it is
                                                // ignored. For example, BaseURL then SegmentBase
                                                // uses the resolved URL, while SegmentBase then
                                                // BaseURL keeps the inherited one.
                                                if (currentRepresentationSpec != null) break;
                                            }

                                            // no own spec: fall back to the adaptation set's spec
                                            if (currentRepresentationSpec == null) {
                                                // An inherited template is copied with this
                                                // Representation's id and prepared separately for
                                                // each Representation. Other inherited spec types
                                                // are shared by reference, so an AdaptationSet
                                                // SegmentBase with three bare Representations adds
                                                // the same object three times.
                                                if (currentAdaptationSetSpec instanceof SegmentTemplateSpec) {
                                                    SegmentTemplateSpec inheritedSpec = new SegmentTemplateSpec(representationId, ((SegmentTemplateSpec) currentAdaptationSetSpec));
                                                    inheritedSpec.prepareTemplates();
                                                    currentRepresentationSpec = inheritedSpec;
                                                } else {
                                                    currentRepresentationSpec = currentAdaptationSetSpec;
                                                }
                                            }

                                            // Null only when neither the Representation nor any
                                            // enclosing level declared a spec, so that
                                            // Representation contributes nothing.
                                            if (currentRepresentationSpec != null) {
                                                adaptationSetSpecs.add(currentRepresentationSpec);
                                            }

                                            break;
                                         }
                                }

                                // Only Representation specs are collected. An AdaptationSet spec
                                // with no Representations yields no entries.
                                periodSpecs.addAll(adaptationSetSpecs);
                                break;
                            case "BaseURL":
                                currentBaseUrl = resolveBaseUrl(currentBaseUrl, periodChild);
                                break;
                            case "SegmentTemplate":
                                // For a Period-level template, bandwidth and id are read from the
                                // Period element itself.
                                long bandwidth = getBandwidth(node);
                                Node idNode = node.getAttributes().getNamedItem("id");
                                String id = idNode != null ? idNode.getTextContent() : "";
                                currentSpec = createTemplateSpec(periodChild, currentBaseUrl, t, q, bandwidth, id);
                                break;
                            case "SegmentBase":
                                currentSpec = new SegmentBaseSpec(currentBaseUrl, q, t);
                                break;
                            case "SegmentList":
                                currentSpec = createListSpec(periodChild, currentBaseUrl, t, q);
                                break;
                        }
                    }

                    // Period-level specs reach the list only through inheritance by
                    // Representations.
                    specs.addAll(periodSpecs);
                }
            }

            // Serializes the DOM after all rewrites with an identity Transformer. These bytes
            // become the playlist's rawData that the tracker returns for serving.
            DOMSource domSource = new DOMSource(doc);
            byte[] data;
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            StreamResult result = new StreamResult(os);
            transformer.transform(domSource, result);

            data = os.toByteArray();

            DashPlaylist p = new DashPlaylist(specs, data);

            return p;
        } else {
            // Thrown when the document has no root element or the root is not named MPD.
            throw new ParserException("Not a MPEG DASH playlist");
        }
    }

    /**
     * Reads the initialization and media templates through rewriteUrlAttribute, so absolute ones
     * are redirected in the DOM while the spec receives the original text. A missing attribute
     * becomes an empty string.
     */
    public final SegmentTemplateSpec createTemplateSpec(Node spec, String baseUrl, SegmentType t, Quality q, long br, String id) {
        NamedNodeMap attributes = spec.getAttributes();
        Node node = attributes.getNamedItem("initialization");

        String init = node != null ? rewriteUrlAttribute(node) : "";

        node = attributes.getNamedItem("media");
        String media = node != null ? rewriteUrlAttribute(node) : "";

        SegmentTemplate t2 = new SegmentTemplate(media, init);

        return new SegmentTemplateSpec(id, baseUrl, q, t, br, t2);
    }

    /**
     * Empty text keeps the inherited base. Absolute text has its scheme and authority replaced by
     * the local origin in the DOM, keeping path and query, but the original absolute text is
     * returned as the new base. Relative text is resolved against the inherited base by
     * UriUtil.resolveUri.
     */
    public final String resolveBaseUrl(String baseUrl, Node node) {
        String text = node.getTextContent();
        if (text == null || text.isEmpty()) {
            return baseUrl;
        }

        if (UriUtil.hasScheme(text)) {
            Uri uri = Uri.parse(text);
            Uri newUri = uri.buildUpon().scheme(origin.scheme).encodedAuthority(origin.host).build();
            node.setTextContent(newUri.toString());
            return text;
        }

        return UriUtil.resolveUri(baseUrl, text);
    }

    /**
     * Collects the media values of SegmentURL children in document order. Entries whose media
     * attribute is missing or empty are skipped, so list positions count only usable URLs.
     */
    public final SegmentListSpec createListSpec(Node node, String baseUrl, SegmentType t, Quality q) {
        ArrayList<String> segmentUrls = new ArrayList<>();

        NodeList children = node.getChildNodes();

        for (int i = 0; i < children.getLength(); i = i + 1) {
            Node n = children.item(i);

            if (n.getNodeName().equals("SegmentURL")) {
                Node mediaNode = n.getAttributes().getNamedItem("media");
                String segmentUrl = mediaNode != null ? rewriteUrlAttribute(mediaNode) : "";
                if (!segmentUrl.isEmpty()) {
                    segmentUrls.add(segmentUrl);
                }
            }
        }

        return new SegmentListSpec(baseUrl, segmentUrls, q, t);
    }

    /**
     * Same rewrite rule as resolveBaseUrl but without resolution. It changes the attribute in the
     * DOM only when it has a scheme, and always returns the text read before rewriting, or an
     * empty string when the attribute is empty.
     */
    public final String rewriteUrlAttribute(Node attribute) {
        String src = attribute.getTextContent();

        if (src == null || src.isEmpty()) {
            return "";
        }

        if (UriUtil.hasScheme(src)) {
            Uri uri = Uri.parse(src);
            Uri rewrite = uri.buildUpon().scheme(origin.scheme).encodedAuthority(origin.host).build();
            attribute.setTextContent(rewrite.toString());
        }

        return src;
    }
}

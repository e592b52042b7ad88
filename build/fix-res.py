"""Rewrites unpacked library resources into the form Debian's aapt (aapt1) reads:
<id name=".."/> becomes <item type="id" name=".."/>, and an attr that a declare-styleable
lists twice is kept once; a framework attr is not given a format again,
and one newer than API 29 is left out."""
import os, re, sys
known = set(open(sys.argv[1]).read().split())  # the attrs of Debian's framework-res (API 29)
def newer(name):
    return name.startswith('android:') and name[8:] not in known
for root in sys.argv[2:]:
    for d, _, files in os.walk(root):
        for f in files:
            if not f.endswith('.xml') or '/values' not in d:
                continue
            p = os.path.join(d, f)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            def dedupe(m):
                seen, out = set(), []
                for line in m.group(0).split('\n'):
                    a = re.search(r'<attr name="([^"]+)"\s*/>', line)
                    if a:
                        if a.group(1) in seen:
                            continue
                        seen.add(a.group(1))
                    out.append(line)
                return '\n'.join(out)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            # framework attrs newer than API 29: left out of styleables and styles
            t = re.sub(r'\s*<attr name="(android:[^"]+)"\s*/>', lambda m: '' if newer(m.group(1)) else m.group(0), t)
            t = re.sub(r'\s*<item name="(android:[^"]+)"[^>]*>[^<]*</item>', lambda m: '' if newer(m.group(1)) else m.group(0), t)
            t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)

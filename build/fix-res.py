"""Rewrites unpacked library resources into the form Debian's aapt (aapt1) reads:
<id name=".."/> becomes <item type="id" name=".."/>, and an attr that a declare-styleable
lists twice is kept once; a framework attr is not given a format again,
and one newer than API 29 is left out; aapt2 macros are expanded; folders for API 30+ are left out;
an id named before it is declared gets @+id."""
import os, re, shutil, sys
known = set(open(sys.argv[1]).read().split())  # the attrs of Debian's framework-res (API 29)
def newer(name):
    return name.startswith('android:') and name[8:] not in known
def macros(root):
    found = {}
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.xml') and '/values' in d:
                s = open(os.path.join(d, f), encoding='utf-8').read()
                found.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
    return found
PCT = r'<item ([^>]*)type="dimen"([^>]*)>([^<]*%)</item>'
fractions = set()
for root in sys.argv[2:]:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.xml') and '/values' in d:
                s = open(os.path.join(d, f), encoding='utf-8').read()
                for m in re.finditer(PCT, s):
                    fractions.update(re.findall(r'name="([^"]+)"', m.group(1) + m.group(2)))
                fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', s))
                fractions.update(re.findall(r'<item name="([^"]+)" type="fraction"', s))
def refs(t):
    return re.sub(r'@dimen/([A-Za-z0-9_.]+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), t)
for root in sys.argv[2:]:
    # folders for API 30 and newer name framework resources that API 29 lacks: left out
    for d in os.listdir(root) if os.path.isdir(root) else ():
        if re.search(r'-v(3\d|[4-9]\d)\b', d):
            shutil.rmtree(os.path.join(root, d))
    # aapt2 macros: each @macro/x use gets the macro's value, the definitions go
    mac = macros(root)
    for d, _, files in os.walk(root) if mac else ():
        for f in files:
            p = os.path.join(d, f)
            if not f.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: mac[m.group(1)].strip(), t)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.xml') and '/values' not in d:
                # aapt1 wants an id declared (@+id) before it is named
                p = os.path.join(d, f)
                s = open(p, encoding='utf-8').read()
                t = s.replace('"@id/', '"@+id/')
                if t != s:
                    open(p, 'w', encoding='utf-8').write(t)
            if not f.endswith('.xml') or '/values' not in d:
                continue
            p = os.path.join(d, f)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            # a percentage dimen (aapt2 only) becomes a fraction
            t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', t)
            t = refs(re.sub(PCT,
                       lambda m: '<item ' + re.sub(r'format="[^"]*" ?', '', m.group(1) + 'type="fraction"' + m.group(2)) + '>' + m.group(3) + '</item>', t))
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

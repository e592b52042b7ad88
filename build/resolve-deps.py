import urllib.request, re, sys, os, json, concurrent.futures as cf
import xml.etree.ElementTree as ET
BASE='https://repo.maven.apache.org/maven2/'
CACHE='/tmp/res/cache'; os.makedirs(CACHE,exist_ok=True)
def fetch(path):
    f=os.path.join(CACHE,path.replace('/','_'))
    if os.path.exists(f):
        d=open(f,'rb').read(); return None if d==b'MISSING' else d
    try: d=urllib.request.urlopen(BASE+path,timeout=30).read()
    except Exception as e: d=b'MISSING'
    open(f,'wb').write(d); return None if d==b'MISSING' else d
def vkey(v):
    return [(int(x) if x.isdigit() else -1) for x in re.split(r'[.\-]',v)]
NS='{http://maven.apache.org/POM/4.0.0}'
def pom(g,a,v):
    d=fetch(f"{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom")
    if d is None: return None
    return ET.fromstring(d)
def t(e,name):
    x=e.find(NS+name); return x.text.strip() if x is not None and x.text else None
def deps(g,a,v):
    r=pom(g,a,v)
    if r is None: return None,[]
    pk=t(r,'packaging') or 'jar'
    props={'project.version':v}
    pe=r.find(NS+'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS,'')]=(c.text or '').strip()
    out=[]
    ds=r.find(NS+'dependencies')
    if ds is not None:
        for d in ds.findall(NS+'dependency'):
            sc=t(d,'scope') or 'compile'; opt=t(d,'optional')
            if sc not in('compile','runtime') or opt=='true': continue
            dv=t(d,'version')
            if not dv: continue
            dv=re.sub(r'\$\{([^}]+)\}',lambda m:props.get(m.group(1),m.group(0)),dv)
            dv=dv.strip('[]()').split(',')[0]
            out.append((t(d,'groupId'),t(d,'artifactId'),dv,t(d,'type') or 'jar'))
    return pk,out
roots=[l.strip().split(':') for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
chosen={}  # (g,a)->v
pins={}
for r in roots:
    if r[0]=='pin': pins[(r[1],r[2])]=r[3]
roots=[r for r in roots if r[0]!='pin']
queue=[(g,a,v) for g,a,v,*_ in roots]
for g,a,v,*_ in roots: chosen[(g,a)]=v
for k,v in pins.items(): chosen[k]=v
seen=set(); packaging={}; missing=[]
while queue:
    g,a,v=queue.pop()
    if (g,a) in pins: v=pins[(g,a)]
    if vkey(v)<vkey(chosen.get((g,a),'0')): continue
    if (g,a,v) in seen: continue
    seen.add((g,a,v))
    pk,ds=deps(g,a,v)
    if pk is None: missing.append(f'{g}:{a}:{v}'); continue
    packaging[(g,a,v)]=pk
    for dg,da,dv,dt in ds:
        if (dg,da) in pins: dv=pins[(dg,da)]
        cur=chosen.get((dg,da))
        if cur is None or vkey(dv)>vkey(cur):
            chosen[(dg,da)]=dv
        queue.append((dg,da,chosen[(dg,da)]))
res=[]
for (g,a),v in sorted(chosen.items()):
    pk=packaging.get((g,a,v))
    if pk is None: res.append(f'#MISSING {g}:{a}:{v}'); continue
    if pk=='pom': continue
    ext='aar' if pk=='aar' else 'jar'
    res.append(f'{g}:{a}:{v}:{ext}')
open(sys.argv[2],'w').write('\n'.join(res)+'\n')
print('missing poms:',missing)

#!/usr/bin/env python3
"""The second javac step: Dagger's compiler writes DaggerAppDelegate_HiltComponents_SingletonC from
AppDelegate_HiltComponents, against the classes of the first step (the committed factories are reused).
    python3 build/hilt.py BUILD_DIR
The component names every module, ViewModel and injector of the app. While the source list holds only
part of the app, the names that the first step did not compile are left out of the copy handed to
javac, and so is each module or injector whose bindings Dagger can't find in what compiled (it says
which). The committed file stays as it is. Without AppDelegate in the list this step does nothing.
An error is printed against the slice's AppDelegate_HiltComponents.java, so build/prune.py drops it."""
import glob, os, re, subprocess, sys, zipfile

T = os.path.abspath(sys.argv[1])
ROOT = 'src/main/java/com/belroro/'
SLICE = os.path.join(T, 'slice')
COMP = os.path.join(SLICE, ROOT, 'AppDelegate_HiltComponents.java')
HILT = os.path.join(SLICE, ROOT, 'Hilt_AppDelegate.java')
CLASSES = os.path.join(T, 'classes')
if not (os.path.exists(COMP) and os.path.exists(HILT)):
    sys.exit(0)
cp = [CLASSES] + open(os.path.join(T, 'compile-classpath.txt')).read().strip().split(os.pathsep)
if not os.path.exists(os.path.join(CLASSES, 'com/belroro/AppDelegate.class')):
    print('[ERROR] file://%s:[1,1] hilt: AppDelegate did not compile' % HILT)
    sys.exit(1)
jar_entries = set()
for j in cp[1:]:
    if j.endswith('.jar') and os.path.exists(j):
        with zipfile.ZipFile(j) as z:
            jar_entries.update(n for n in z.namelist() if n.endswith('.class'))


def exists(fqn):
    """A class (nested ones spelled with dots) that the first step or a library holds."""
    parts = fqn.split('.')
    for i in range(len(parts), 0, -1):
        path = '/'.join(parts[:i]) + ''.join('$' + p for p in parts[i:]) + '.class'
        if os.path.exists(os.path.join(CLASSES, path)) or path in jar_entries:
            return True
    return False


src = open(COMP).read()
imports = dict((m.group(1).rsplit('.', 1)[1], m.group(1))
               for m in re.finditer(r'^import\s+([\w.]+);', src, re.M))
own = set(re.findall(r'\bclass\s+(\w+)|\binterface\s+(\w+)', src))
own = {a or b for a, b in own}


def qualify(name):
    head = name.split('.')[0]
    if head in own:
        return None  # declared in the component itself
    if head in imports:
        return imports[head] + name[len(head):]
    if '.' in name and name[0].islower():
        return name
    return 'com.belroro.' + name


# names in module lists (X.class) and in implements lists
module_ref = re.compile(r'^([ \t]*)([\w.]+)\.class,?[ \t]*\n', re.M)
impl_ref = re.compile(r'(implements\s+)([^{]+)\{')


def filtered(text, dropped):
    def mod(m):
        q = qualify(m.group(2))
        return '' if q and (q in dropped or not exists(q)) else m.group(0)
    text = module_ref.sub(mod, text)

    def impl(m):
        names = [n.strip() for n in m.group(2).split(',')]
        keep = [n for n in names if not (qualify(n) and (qualify(n) in dropped or not exists(qualify(n))))]
        return m.group(1) + ',\n      '.join(keep) + ' {'
    text = impl_ref.sub(impl, text)
    text = re.sub(r'^import\s+([\w.]+);\n', lambda m: '' if m.group(1) in dropped or not exists(m.group(1))
                  else m.group(0), text, flags=re.M)
    # a list that lost its last entry keeps a trailing comma: drop it
    text = re.sub(r',(\s*)\}', r'\1}', text)
    return text


out_src = os.path.join(T, 'hilt-src')
gen = os.path.join(T, 'hilt-gen')
proc = sorted(glob.glob(os.path.join(T, 'hilt-processor', '*.jar')))
dropped = set()
names = set(qualify(m.group(2)) for m in module_ref.finditer(src)) - {None}
for m in impl_ref.finditer(src):
    names |= set(qualify(n.strip()) for n in m.group(2).split(',')) - {None}
for round_ in range(40):
    for d in (out_src, gen):
        subprocess.run(['rm', '-rf', d])
        os.makedirs(d)
    os.makedirs(os.path.join(out_src, 'com/belroro'))
    open(os.path.join(out_src, 'com/belroro/AppDelegate_HiltComponents.java'), 'w').write(filtered(src, dropped))
    open(os.path.join(out_src, 'com/belroro/Hilt_AppDelegate.java'), 'w').write(open(HILT).read())
    p = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '10000', '--release', '17', '-d', CLASSES, '-s', gen,
                        '-cp', os.pathsep.join(cp), '-processorpath', os.pathsep.join(proc),
                        '-Adagger.fastInit=enabled', '-Adagger.nullableValidation=WARNING',
                        '-Adagger.hilt.android.internal.disableAndroidSuperclassValidation=true',
                        os.path.join(out_src, 'com/belroro/AppDelegate_HiltComponents.java'),
                        os.path.join(out_src, 'com/belroro/Hilt_AppDelegate.java')],
                       capture_output=True, text=True)
    if p.returncode == 0:
        print('hilt: component generated; left out: %d names' % len(dropped | {n for n in names if not exists(n)}))
        for n in sorted(dropped):
            print('hilt: left out (bindings missing): ' + n)
        sys.exit(0)
    err = p.stdout + p.stderr
    # the modules and injectors that Dagger names in its traces: the first one named is the nearest
    # to the missing binding; the entry points of the component come last
    blamed = set()
    for block in re.split(r'\n(?=\S+\.java:\d+: error)', err):
        hits = [n for n in names - dropped if n in block and not n.endswith('EntryPoint')
                and not n.endswith('AppDelegate_GeneratedInjector')]
        hits = hits or [n for n in names - dropped if n in block]
        if hits:
            n = min(hits, key=lambda n: block.find(n))
            if n not in blamed:
                print('hilt: leaving out %s: %s' % (n, ' '.join(block.split('\n', 2)[:2])[:300]))
            blamed.add(n)
            if '_HiltModules.' in n:  # a ViewModel's key goes with its binding
                blamed.add(n.rsplit('.', 1)[0] + ('.KeyModule' if n.endswith('BindsModule') else '.BindsModule'))
    if not blamed:
        break
    dropped |= blamed
sys.stdout.write(err[-20000:])
print('[ERROR] file://%s:[1,1] hilt: Dagger could not build the component (see above)' % COMP)
print('[ERROR] file://%s:[1,1] hilt: Dagger could not build the component (see above)' % HILT)
sys.exit(1)

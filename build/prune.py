#!/usr/bin/env python3
"""Finds the part of a source list that compiles: compiles it, leaves out each file that has an
error, and again until nothing fails. Writes the files that stay, one a line, to OUT.
    python3 build/prune.py IN_LIST OUT BUILD_DIR
IN_LIST holds folders/files (as build/sources.list). Used to grow build/sources.list."""
import os, re, subprocess, sys
src, out, bdir = sys.argv[1:4]
files = []
for line in open(src):
    line = line.split('#', 1)[0].strip()
    if not line or line.startswith('-'):
        continue
    if os.path.isfile(line):
        files.append(line)
    else:
        for r, _, fs in os.walk(line):
            files += [os.path.join(r, f) for f in fs if f.endswith(('.kt', '.java'))]
files = set(files)
decl_rx = re.compile(r'^(?:[a-z]+ )*(?:class|interface|object|typealias|enum)\s+`?(\w+)', re.M)
info = {}


def facts(f):
    """(package, top-level names that f declares, its text)."""
    if f not in info:
        s = open(f, errors='ignore').read()
        s = re.sub(r'"(?:[^"\\\n]|\\.)*"', '""', s)
        s = re.sub(r'//[^\n]*', '', re.sub(r'/\*.*?\*/', '', s, flags=re.S))
        m = re.search(r'^package\s+([\w.]+)', s, re.M)
        names = set(decl_rx.findall(s)) | {os.path.basename(f).split('.')[0]}
        info[f] = (m.group(1) if m else '', names, s)
    return info[f]


hilt = {'src/main/java/com/belroro/AppDelegate_HiltComponents.java', 'src/main/java/com/belroro/Hilt_AppDelegate.java'}


def cascade(files, bad):
    """The files that use a class declared only in a file that is left out: they fail next round."""
    gone = set(bad)
    while bad:
        kept = {facts(f)[0] + '.' + n for f in files - gone for n in facts(f)[1]}
        left = {facts(f)[0] + '.' + n: n for f in bad for n in facts(f)[1]}
        left = {fq: n for fq, n in left.items() if fq not in kept}
        bad = set()
        for f in files - gone - hilt:
            pkg, _, s = facts(f)
            for fq, n in left.items():
                if n in s and (re.search(r'^import\s+' + re.escape(fq) + r'\s*;?$', s, re.M) or (
                        fq.rsplit('.', 1)[0] == pkg and re.search(r'\b' + n + r'\b', s)
                        and not re.search(r'^import\s+[\w.]+\.' + n + r'\b', s, re.M))):
                    bad.add(f)
                    break
        gone |= bad
    return gone


rx = re.compile(r'^\[ERROR\] (?:file://)?' + re.escape(os.path.abspath(bdir)) + r'/slice/(\S+?\.(?:kt|java))[:\[]')
for round_ in range(200):
    open(out, 'w').write('\n'.join(sorted(files)) + '\n')
    env = dict(os.environ, SOURCES=out)
    p = subprocess.run(['mvn', '-B', '-o', '-q', 'process-classes', '-Dbuild.dir=' + bdir], env=env,
                       capture_output=True, text=True)
    bad = set()
    for l in (p.stdout + p.stderr).splitlines():
        m = rx.match(l)
        if m:
            bad.add(m.group(1))
    print(f'round {round_}: {len(files)} files, {len(bad)} with errors, rc {p.returncode}', flush=True)
    if os.environ.get('PRUNE_LOG'):
        open(f"{os.environ['PRUNE_LOG']}.{round_}", 'w').write(p.stdout + p.stderr)
    for f in sorted(bad)[:40]:
        print('   ', f, flush=True)
    if p.returncode < 0:
        continue  # the compiler was killed (out of memory): the same files again
    if p.returncode == 0:
        break
    if not bad:
        print((p.stdout + p.stderr)[-3000:])
        break
    files -= cascade(files, bad) if os.environ.get('PRUNE_CASCADE') else bad

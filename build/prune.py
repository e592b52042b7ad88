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
    if p.returncode < 0:
        continue  # the compiler was killed (out of memory): the same files again
    if p.returncode == 0:
        break
    if not bad:
        print((p.stdout + p.stderr)[-3000:])
        break
    files -= bad

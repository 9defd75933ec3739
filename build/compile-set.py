#!/usr/bin/env python3
"""Recompute the compile set of the checkout in the current directory.

Usage (from a checkout's root):  python3 build/compile-set.py [--write] [--errors PREFIX ...] [--no-mvn]
- runs `mvn -B -q generate-sources` (AARs + aapt -> R) unless --no-mvn;
- javac over every src/main/java/**/*.java plus stubs/**/*.java plus the generated R classes,
  dropping files with errors until the rest compiles (a fixpoint);
- prints the count, and the first-round errors of files whose path contains PREFIX;
- with --why FRAG, prints the errors of excluded files matching FRAG against the final set;
- prints any error in stubs/ (stubs must always compile);
- with --write, rewrites the pom's <excludes> list and the README's "Outside the build" list.
"""
import subprocess, sys, re, os
from collections import defaultdict
args = sys.argv[1:]
write = '--write' in args
prefixes = [args[i+1] for i, a in enumerate(args) if a == '--errors']
why = [args[i+1] for i, a in enumerate(args) if a == '--why']
if '--no-mvn' not in args:
    r = subprocess.run(['mvn', '-B', '-q', 'generate-sources'], capture_output=True, text=True)
    if r.returncode:
        print(r.stdout[-5000:], r.stderr[-3000:]); sys.exit(1)
    r = subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt',
                        '-Dmdep.includeScope=compile'], capture_output=True, text=True)
import glob
cp = ':'.join(sorted(glob.glob('target/aar-x/*/classes.jar')) + sorted(glob.glob('target/aar-x/*/libs/*.jar'))) + ':' + ':'.join(p for p in open('target/cp.txt').read().strip().split(':') if not p.endswith('.aar'))
root = 'src/main/java'
# Kotlin outputs of an earlier `mvn compile` (classes with no .java source) join the class path.
kt = 'target/kotlin-classes'
subprocess.run(['rm', '-rf', kt]); os.makedirs(kt)
javas = set(os.path.relpath(os.path.join(d, f), b)[:-5] for b in (root, 'stubs') for d, _, fs in os.walk(b) for f in fs if f.endswith('.java'))
kts = set(os.path.relpath(os.path.join(d, f), root)[:-3] for d, _, fs in os.walk(root) for f in fs if f.endswith('.kt'))
ktdirs = set(os.path.dirname(k) for k in kts)
for d, _, fs in os.walk('target/classes'):
    rel = os.path.relpath(d, 'target/classes')
    if rel not in ktdirs: continue
    for f in fs:
        if f.endswith('.class') and os.path.join(rel, f.split('$')[0].split('.')[0]) not in javas:
            os.makedirs(os.path.join(kt, rel), exist_ok=True)
            subprocess.run(['cp', os.path.join(d, f), os.path.join(kt, rel, f)])
cp = kt + ':' + cp
files = sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java'))
extra = sorted(os.path.join(d, f) for base in ('stubs', 'target/generated-sources/r')
               for d, _, fs in os.walk(base) for f in fs if f.endswith('.java'))
out = 'target/compile-set-out'
it = 0
dropped = {}
while True:
    it += 1
    open('target/compile-set-args', 'w').write('\n'.join(files + extra))
    subprocess.run(['rm', '-rf', out]); os.makedirs(out)
    r = subprocess.run(['javac', '-proc:none', '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '1000000',
                        '-XDshould-stop.ifError=FLOW', '-implicit:none', '-d', out, '-cp', cp,
                        '@target/compile-set-args'], capture_output=True, text=True)
    bad = set(); errs = {}
    blocks = re.split(r'\n(?=\S+\.java:\d+: )', r.stderr)
    for b in blocks:
        m = re.match(r'^(\S+\.java):\d+: error', b)
        if not m: continue
        f = os.path.relpath(m.group(1))
        bad.add(f); errs.setdefault(f, []).append(b)
        if f.startswith('stubs') or (it == 1 and any(p in f for p in prefixes)):
            print(b.rstrip())
    print(f'round {it}: {len(files)} files, {len(bad)} with errors', file=sys.stderr)
    stubbad = [f for f in bad if not f.startswith(root)]
    if stubbad:
        print('ERRORS OUTSIDE src/main/java (must be fixed):', sorted(stubbad), file=sys.stderr)
    nb = bad - set(stubbad)
    if not nb: break
    files = [f for f in files if f not in nb]
    for f in nb: dropped[f] = (it, errs[f])
ok = set(os.path.relpath(f, root) for f in files)
import json; json.dump(dropped, open('target/compile-set-dropped.json', 'w'))
if why:
    # errors of excluded files matching --why, compiled against the final compile set
    w = sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java')
               and any(x in os.path.join(d, f) for x in why) and os.path.relpath(os.path.join(d, f), root) not in ok)
    if w:
        subprocess.run(['rm', '-rf', 'target/why']); os.makedirs('target/why')
        r = subprocess.run(['javac', '-proc:none', '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '100000', '-implicit:none',
                            '-d', 'target/why', '-cp', out + ':' + cp] + w, capture_output=True, text=True)
        print(r.stderr)
print(f'compile set: {len(ok)} of first-commit .java files', file=sys.stderr)
allf = set(os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java'))
sub = defaultdict(set); direct = defaultdict(set)
for f in allf:
    d = os.path.dirname(f); direct[d].add(f)
    ps = d.split('/')
    for i in range(1, len(ps) + 1): sub['/'.join(ps[:i])].add(f)
ex = []
def walk(d):
    if not (sub[d] & ok):
        ex.append(d + '/**'); return
    fs = direct.get(d, set())
    if fs and not (fs & ok): ex.append(d + '/*.java')
    else: ex.extend(sorted(fs - ok))
    for k in sorted(k for k in sub if os.path.dirname(k) == d and k != d): walk(k)
for t in sorted(k for k in sub if '/' not in k): walk(t)
if write:
    p = open('pom.xml').read()
    a = p.index('<!-- EXCLUDED:'); a = p.index('\n', a) + 1
    b = p.index('          </excludes>')
    p = p[:a] + ''.join(f'            <exclude>{e}</exclude>\n' for e in ex) + p[b:]
    open('pom.xml', 'w').write(p)
    rd = open('README.md').read()
    a = rd.index('## Outside the build'); a = rd.index('```\n', a) + 4
    b = rd.index('```', a)
    rd = rd[:a] + '\n'.join(ex) + '\n' + rd[b:]
    open('README.md', 'w').write(rd)
    print(f'wrote {len(ex)} exclusion lines', file=sys.stderr)

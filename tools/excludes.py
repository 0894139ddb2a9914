#!/usr/bin/env python3
"""Developer tool while the tree does not compile whole: finds the largest set of sources that compiles
(dropping every file with an error until none is left) and writes the others into pom.xml's compiler
excludes, between the EXCLUDES markers. Needs `mvn -q generate-sources` first."""
import os, re, subprocess, sys, tempfile
os.chdir(os.path.join(os.path.dirname(__file__), '..'))
roots = ['src/main/java', 'stubs']
files = {}
for root in roots:
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.java'):
                p = os.path.join(d, f)
                files[p] = os.path.relpath(p, root)
gen = [os.path.join(d, f) for d, _, fs in os.walk('target/generated-sources/r') for f in fs if f.endswith('.java')]
cp = open('target/cp.txt').read().strip() + ':target/aar-x/classes'
included = set(files)
out = tempfile.mkdtemp()
while True:
    with open(out + '/list', 'w') as fh:
        fh.write('\n'.join(sorted(included) + gen))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '--release', '17', '-Xmaxerrs', '1000000',
                        '-XDshould-stop.ifError=FLOW', '-J-Xmx4g', '-cp', cp, '-d', out + '/classes', '@' + out + '/list'],
                       capture_output=True, text=True)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stdout + r.stderr, re.M))
    bad &= included
    print(f'{len(included)} files, {len(bad)} with errors', file=sys.stderr)
    if not bad:
        if r.returncode != 0:
            print(r.stdout + r.stderr, file=sys.stderr); sys.exit(1)
        break
    included -= bad
excluded = sorted(files[p] for p in files if p not in included)
pom = open('pom.xml').read()
block = ''.join(f'            <exclude>{e}</exclude>\n' for e in excluded)
pom = re.sub(r'(<!-- EXCLUDES -->\n).*?(\s*<!-- /EXCLUDES -->)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(included)} compile, {len(excluded)} excluded')

#!/usr/bin/env python3
"""Writes pom.xml's exclude list from build/excludes-lib.txt (library internals that no job
reaches: they stay out) and build/excludes.txt (files that don't compile yet), one path a line
under src/main/java. Run it after editing either list."""
import os, re
here = os.path.dirname(os.path.abspath(__file__))
read = lambda n: [l.strip() for l in open(os.path.join(here, n)) if l.strip()]
lib = read('excludes-lib.txt')
rest = [e for e in read('excludes.txt') if e not in lib]
ind = ' ' * 20
block = (f'{ind}<!-- Library internals that no job reaches: they stay in the tree, out of the build. -->\n'
         + ''.join(f'{ind}<exclude>{e}</exclude>\n' for e in lib)
         + f'{ind}<!-- Not compiling yet: each comes in as its gaps are filled. -->\n'
         + ''.join(f'{ind}<exclude>{e}</exclude>\n' for e in rest))
pom = os.path.join(here, '..', 'pom.xml')
s = open(pom).read()
s = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2), s, count=1, flags=re.S)
open(pom, 'w').write(s)

#!/usr/bin/env python3
"""Checks that every R.<type>.<name> used in src/main/java, for the given types, is in the
generated R class (run `mvn -q -o generate-sources` first). Prints the missing ones.
Usage: python3 scripts/check-resource-names.py [type ...]   (default: every type but id/layout/
navigation/menu)"""
import glob, re, sys

TYPES = sys.argv[1:] or ['drawable', 'color', 'font', 'raw', 'string', 'dimen', 'style', 'anim',
                         'array', 'mipmap', 'xml', 'integer', 'bool', 'plurals', 'animator']
R = open('target/generated-sources/r/com/callebex/smartclockdesign/app/R.java').read()
have, cls = {}, None
for line in R.split('\n'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cls = m.group(1)
        continue
    m = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)', line)
    if m and cls:
        have.setdefault(cls, set()).add(m.group(1))
refs = set()
pat = re.compile(r'(?<![\w.])(?:[\w.]*\.)?R\.(%s)\.(\w+)' % '|'.join(TYPES))
for f in glob.glob('src/main/java/**/*.*', recursive=True):
    for m in pat.finditer(open(f, encoding='utf-8', errors='replace').read()):
        if not m.group(0).startswith('android.R'):
            refs.add((m.group(1), m.group(2)))
missing = sorted(r for r in refs if r[1] not in have.get(r[0], set()))
for t, n in missing:
    print('missing R.%s.%s' % (t, n))
print('%d names used, %d missing' % (len(refs), len(missing)))
sys.exit(1 if missing else 0)

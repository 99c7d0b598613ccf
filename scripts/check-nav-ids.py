#!/usr/bin/env python3
"""Checks the navigation ids of src/main/java against the generated R and the graphs.
Run after `mvn -q -o generate-sources` from the project root.
- Lists every R.id that code uses for navigation (R.id.action_*, and ids on lines that navigate,
  navigateTo, build ActionOnlyNavDirections, compare currentDestination, clear/pop the back stack)
  that R.java lacks, and apart from them the nav host view ids (findNavController / findFragmentById),
  which come from layouts.
- Lists every id of res/navigation that no code uses: not as R.id, not as the Safe Args factory name of
  an action (action_a_to_b -> actionAToB) and not as the destination of an action."""
import glob, re, sys

NAV_LINE = re.compile(r'navigate|ActionOnlyNavDirections|currentDestination|destinationId|actionId'
                      r'|clearBackStack|popBackStack')
HOST = re.compile(r'(?:findNavController|findFragmentById)\(\s*R\.id\.(\w+)')
used, hosts, code = {}, {}, ''
for path in glob.glob('src/main/java/**/*.[kj]*', recursive=True):
    text = open(path, encoding='utf-8', errors='replace').read()
    code += text
    for n, line in enumerate(text.split('\n'), 1):
        where = '%s:%d' % (path.split('src/main/java/')[1], n)
        for rid in HOST.findall(line):
            hosts.setdefault(rid, []).append(where)
        for rid in re.findall(r'R\.id\.(\w+)', line):
            if rid not in HOST.findall(line) and (rid.startswith('action_') or NAV_LINE.search(line)):
                used.setdefault(rid, []).append(where)

r_java = open('target/generated-sources/r/com/callebex/smartclockdesign/app/R.java').read()
ids = re.search(r'public static final class id \{(.*?)\n    \}', r_java, re.S).group(1)
in_r = set(re.findall(r'public static (?:final )?int (\w+)=', ids))

graph_ids, targets = {}, set()
for path in sorted(glob.glob('src/main/res/navigation/*.xml')):
    text = open(path, encoding='utf-8').read()
    for rid in re.findall(r'android:id="@\+?id/(\w+)"', text):
        graph_ids[rid] = path.split('/')[-1]
    targets |= set(re.findall(r'app:(?:destination|startDestination)="@\+?id/(\w+)"', text))

bad = 0
for title, table in (('navigation ids', used), ('nav host view ids (layouts)', hosts)):
    missing = sorted(r for r in table if r not in in_r)
    bad += len(missing)
    print('%s used in code: %d, missing from R: %d' % (title, len(table), len(missing)))
    for rid in missing:
        print('  MISSING R.id.%s  (%s)' % (rid, ', '.join(table[rid])))

def factory(rid):
    parts = rid.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])

for rid in sorted(graph_ids):
    if rid in used or rid in targets or re.search(r'\b%s\(' % factory(rid), code):
        continue
    print('  graph id no code uses: %s (%s)' % (rid, graph_ids[rid]))
sys.exit(1 if bad else 0)

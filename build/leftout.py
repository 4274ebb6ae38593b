import subprocess,sys,collections
built=set(l.strip() for l in open('build/built.txt') if l.strip())
files=[f for f in subprocess.run(['git','ls-tree','-r','--name-only','64d2f357fadaa1fc693411a541afea23d9e9398a'],capture_output=True,text=True).stdout.split('\n') if f.startswith('src/main/java/')]
files.append('src/main/java/app/dispatch2/SdkDispatchRunnable.java')
import os
for root,_,fs in os.walk('src/main/java'):
    for x in fs:
        f=os.path.join(root,x)
        if f not in files: built.add(f)
out=[f for f in files if f not in built]
# collapse directories whose every file (recursively) is out
allf=set(files)
def dirs(f):
    parts=f.split('/')
    return ['/'.join(parts[:i])+'/' for i in range(4,len(parts))]
res=[];done=set()
for f in sorted(out):
    for d in dirs(f):
        if all(x in out for x in allf if x.startswith(d)) and not any(b.startswith(d) for b in built):
            if d not in done: res.append(d); done.add(d)
            break
    else:
        res.append(f)
for r in res: print('- `%s`'%r)

#!/usr/bin/env python3
"""Writes src/main/assets/cdl_questions.db, the question database that the app ships.

The real question bank is not available, so every row is placeholder text that names its table
and row. The tables and their row counts are read from the catalogs in the code (GenerateData's
paper ids, the counts in GenerateTestData, GenerateLearningData and GenerateFlashcardData, the file
names in GenerateStudyGuideData), so the file matches what the screens ask of it.
Run: python3 tools/make_question_db.py
"""
import os
import re
import sqlite3

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
EXTRAS = os.path.join(ROOT, 'src/main/java/com/daltario/cdlpracticetest/extras')
OUT = os.path.join(ROOT, 'src/main/assets/cdl_questions.db')
IMAGES = ['ic_air_brakes', 'ic_school_bus', 'ic_tanker']


def read(name):
    with open(os.path.join(EXTRAS, name)) as f:
        return f.read()


constants = dict(re.findall(r'const val (\w+) = "([^"]*)"', read('GenerateData.kt')))
# A paper: CONSTANT + "n", "${CONSTANT}n" or CONSTANT, then its title, then its question count.
PAPER = re.compile(r'(?:\$\{([A-Z_]+)\}(\d*)"|\b([A-Z_]+)(?:\s*\+\s*"(\d+)")?)\s*,\s*(?:name\s*=\s*)?'
                   r'resources\.getString\([^)]*\)\s*,\s*(?:totalQuestion\s*=\s*)?(\d+)')


def papers(source):
    counts = {}
    for m in PAPER.finditer(source):
        table = constants[m.group(1) or m.group(3)] + (m.group(2) or m.group(4) or '')
        counts[table] = max(counts.get(table, 0), int(m.group(5)))
    return counts


questions = papers(read('GenerateTestData.kt'))
for table, count in papers(read('GenerateLearningData.kt')).items():
    questions[table] = max(questions.get(table, 0), count)
flashcards = papers(read('GenerateFlashcardData.kt'))
guides = re.findall(r'StudyGuide\("([^"]*)", "([^"]*)"\)', read('GenerateStudyGuideData.kt'))

if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
for table, count in sorted(questions.items()):
    db.execute(f'create table {table} (_id integer primary key, question text, image text, '
               'option_a text, option_b text, option_c text, option_d text, answer text)')
    for row in range(1, count + 1):
        options = 4 if row % 5 else (3 if row % 10 else 2)  # every 10th row two, every other 5th three
        answer = 'abcd'[row % options]
        texts = [f'{table} question {row}, option {letter}' for letter in 'abcd'[:options]]
        texts += [None] * (4 - options)
        image = IMAGES[row % len(IMAGES)] if row % 7 == 0 else None
        db.execute(f'insert into {table} values (?, ?, ?, ?, ?, ?, ?, ?)',
                   [row, f'{table} question {row}: placeholder text', image, *texts, answer])
for table, count in sorted(flashcards.items()):
    db.execute(f'create table {table} (_id integer primary key, question text, answer text)')
    for row in range(1, count + 1):
        db.execute(f'insert into {table} values (?, ?, ?)',
                   [row, f'{table} card {row}: placeholder question', f'{table} card {row}: placeholder answer'])
db.execute('create table study_guide (filename text primary key, content text)')
for title, filename in guides:
    db.execute('insert into study_guide values (?, ?)',
               [filename, f'<html><body><h1>{title}</h1><p>Placeholder page of the study guide '
                          f'{filename}.</p></body></html>'])
db.commit()
db.close()
print(f'{len(questions)} question tables, {len(flashcards)} flashcard tables, {len(guides)} guides')
